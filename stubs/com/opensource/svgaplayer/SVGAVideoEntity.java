// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity: the parsed movie's size, frame rate
// and frame count (the sprites are not kept, as no renderer is rebuilt here).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final double width;
    private final double height;
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}
