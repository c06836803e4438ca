/*
 * Five states a header can record; a new header starts at STATE_INIT.
 */
package ui.refresh.header;

public enum RefreshState {
    STATE_INIT, STATE_VISIBLE, STATE_OVER, STATE_REFRESH, STATE_OVER_RELEASE
}
