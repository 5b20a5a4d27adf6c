/*
 * Stand-in for the YouTube Android Player API, which needs the YouTube app on a device: the
 * player stand-in always initialises, so no result of a failure is ever made.
 */
package com.google.android.youtube.player;

public class YouTubeInitializationResult {
}
