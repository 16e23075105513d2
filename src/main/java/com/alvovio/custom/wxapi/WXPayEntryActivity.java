/*
 * Adds no members and reuses all of EntryActivity's behavior under this separate class name.
 */
package com.alvovio.custom.wxapi;

public class WXPayEntryActivity extends EntryActivity {
}
