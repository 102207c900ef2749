/*
 * Declares an empty class that has no members and no behaviour.
 */
package com.talvono.fuyu_doctor.ui.adapter;

public class GroupAdapter {
}
