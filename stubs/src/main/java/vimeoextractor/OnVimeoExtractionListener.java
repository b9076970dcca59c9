// Stand-in for AndroidVimeoExtractor's vimeoextractor.OnVimeoExtractionListener, which is not
// served: the outcome of extracting a video's streams.
package vimeoextractor;

public interface OnVimeoExtractionListener {

    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
