/*
 * Gives an item its view type as an int.
 */
package com.lanrelor.changhai.hospital.adapter;

public interface MultiTypeViewTypeListener {
	int getType();
}
