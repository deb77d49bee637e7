// Stand-in for Skeleton (com.ethanhua:skeleton, not served): the handle of a shown skeleton
// loading screen, which the caller hides once its data is there.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
