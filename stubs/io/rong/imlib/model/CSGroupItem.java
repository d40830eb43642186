/*
 * Stand-in for the unserved RongCloud IM SDK (a service not rebuilt here): only the members this
 * app calls. A customer-service group offered for choice; the app reads nothing from it.
 */
package io.rong.imlib.model;

public class CSGroupItem {
}
