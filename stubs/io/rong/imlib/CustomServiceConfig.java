/*
 * Stand-in for the unserved RongCloud IM SDK (a service not rebuilt here): only the members this
 * app calls. The settings of a started customer-service session; the app reads nothing from it.
 */
package io.rong.imlib;

public class CustomServiceConfig {
}
