/*
 * Adds no members and reuses all of EntryActivity's behavior under this class name.
 */
package com.alvovio.custom.wxapi;

public class WXEntryActivity extends EntryActivity {
}
