package com.lanvora.sharedlibs.ui.subatomic.generated.resources

/**
 * The subatomic design system's Compose resources (src/main/resources/composeResources/…): one
 * drawable and the figtree fonts, registered by the *_commonMain files.
 */
internal object Res {
    object drawable

    object font
}
