/*
 * Android activity that takes all its behavior unchanged from Capacitor's BridgeActivity.
 */
package org.taltanex.kabapp;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
