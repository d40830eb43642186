/*
 * Stand-in for the unserved RongCloud IM SDK (a service not rebuilt here): only the members this
 * app calls. Who answers a customer-service session.
 */
package io.rong.imlib.model;

public enum CustomServiceMode {
    CUSTOM_SERVICE_MODE_NO_SERVICE, CUSTOM_SERVICE_MODE_ROBOT, CUSTOM_SERVICE_MODE_HUMAN
}
