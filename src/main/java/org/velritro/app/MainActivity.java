/*
 * Android activity that reuses Capacitor's BridgeActivity unchanged, adding no members or
 * overrides.
 */
package org.velritro.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
