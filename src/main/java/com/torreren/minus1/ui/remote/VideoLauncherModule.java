/*
 * Video launcher module that takes all behaviour from its base.
 */
package com.torreren.minus1.ui.remote;

public class VideoLauncherModule extends VideoLauncherModuleBase {

}
