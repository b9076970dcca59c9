/*
 * Base type for capture sources that holds an id, a name and a Type. A SourceBuilder subclass
 * creates the concrete Source in its source field, sets id, name and type through chained setters,
 * and build() returns it cast to Src. toString returns the name.
 */
package com.lorratec;

public abstract class Source {
  public enum Type {
    DEVICE,
    MIC,
    NDI,
    CUSTOM;
  }

  private int id;
  private String name;
  private Type type;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Type getType() {
    return type;
  }

  public abstract void release();

  @Override
  public String toString() {
    return name;
  }

  public interface CaptureSource {
    public Track startCapture();
    public void stopCapture();
    public boolean isCapturing();
  }

  /**
   * The Builder and Src casts are unchecked. A subclass must assign source in its constructor,
   * because the setters write to it directly.
   */
  public static class SourceBuilder<Builder, Src extends Source> {
    protected Source source;

    protected SourceBuilder() {
    }

    public Src build() {
      return (Src) source;
    }

    public Builder setId(int id) {
      source.id = id;
      return (Builder) this;
    }

    public Builder setName(String name) {
      source.name = name;
      return (Builder) this;
    }

    public Builder setType(Type type) {
      source.type = type;
      return (Builder) this;
    }
  }

  public interface PlaybackSource {
    public void initPlayback();
  }
}
