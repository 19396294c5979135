/*
 * Signals from onClick that the whole partner tab must be reloaded.
 */
package com.torreren.minus1.ui.remote;

public class ReloadPartnerTabException extends Exception {
}
