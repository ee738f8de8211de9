package com.example.syneren;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's ViewAnimator shadow with nothing, so flippers run the real ViewAnimator
 * code, as on a device.
 */
@Implements(android.widget.ViewAnimator.class)
public class RealViewAnimatorShadow extends ShadowViewGroup {
}
