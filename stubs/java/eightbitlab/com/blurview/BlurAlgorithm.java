// Stand-in for BlurView 1.3.x's BlurAlgorithm (library not served by any registry): a marker type; the stand-in blurs nothing.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
