package com.telveza.invaluable.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.telveza.invaluable.widget.image.DynamicHeightWidthImageView;
import com.telveza.invaluable.widget.image.FixedHeightWidthImageView;

/**
 * Image loading through Glide.
 */
public class ImageUtils {

    /**
     * The width the image is shrunk to for the blurred background; drawing it back at full size
     * smooths it out.
     */
    private static final int BLUR_WIDTH = 16;

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, boolean fitCenter) {
        loadImage(context, url, imageView, null, placeholderRes, fitCenter, false);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, boolean fitCenter, boolean centerCrop) {
        loadImage(context, url, imageView, null, placeholderRes, fitCenter, centerCrop);
    }

    /**
     * Loads the url into the view, showing placeholderRes while loading and when the load fails.
     * fitCenter shows the whole image, centerCrop fills the view; with neither the view's own scale
     * type applies. A progress bar, when given, shows until the load ends.
     */
    public static void loadImage(Context context, String url, ImageView imageView, ProgressBar progressBar, int placeholderRes, boolean fitCenter, boolean centerCrop) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes);
        if (fitCenter) {
            request = request.fitCenter();
        } else if (centerCrop) {
            request = request.centerCrop();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            request = request.listener(hideWhenDone(progressBar));
        }
        request.into(imageView);
    }

    /**
     * Loads the url at the size the view was given by setImageViewHeightWidth. The progress bar
     * shows until the load ends. The returned target lets a recycled holder cancel the load.
     */
    public static Target<?> loadStaggeredImage(Context context, String url, DynamicHeightWidthImageView imageView, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        return Glide.with(context).load(url).listener(hideWhenDone(progressBar)).into(imageView);
    }

    /**
     * Sizes the view to designatedImageWidth and the height that keeps the image's aspect ratio:
     * an 800x600 image at 500px wide gets 500x375. An image without a size gets a square.
     */
    public static void setImageViewHeightWidth(float imageHeight, float imageWidth, float designatedImageWidth, DynamicHeightWidthImageView imageView) {
        float height = imageHeight > 0 && imageWidth > 0 ? designatedImageWidth * imageHeight / imageWidth : designatedImageWidth;
        imageView.setImageSize(Math.round(designatedImageWidth), Math.round(height));
    }

    /**
     * Loads the url at the view's image size (or the image's own size) and shows it fitted, over a
     * blurred copy of itself filling the view's background.
     */
    public static void loadWithBlurredBg(Context context, String url, FixedHeightWidthImageView imageView) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        int width = imageView.getImageWidth();
        int height = imageView.getImageHeight();
        request = width > 0 && height > 0 ? request.override(width, height).fitCenter() : request.override(Target.SIZE_ORIGINAL);
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                int blurHeight = Math.max(1, BLUR_WIDTH * resource.getHeight() / Math.max(1, resource.getWidth()));
                BitmapDrawable background = new BitmapDrawable(imageView.getResources(), Bitmap.createScaledBitmap(resource, BLUR_WIDTH, blurHeight, true));
                background.setFilterBitmap(true);
                imageView.setBackground(background);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
                imageView.setBackground(null);
            }
        });
    }

    private static RequestListener<Drawable> hideWhenDone(ProgressBar progressBar) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        };
    }
}
