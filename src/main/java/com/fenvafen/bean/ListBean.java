/*
 * Behaves exactly as ArrayList<String>, adding no members or behaviour of its own.
 */
package com.fenvafen.bean;

import java.util.ArrayList;

public class ListBean extends ArrayList<String> {
}
