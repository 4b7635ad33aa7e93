/*
 * Holds one outpatient clinic option (label, type, position and price) read from JSON. It
 * implements the adapter's single-key listener, and getKey supplies clinic_label as that key.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterOntPatient implements FactoryAdapter.AdapterSingleKeyListener, Serializable {
    public String clinic_label;
    public String clinic_type;
    public String position;
    public double price;

    public ListItemRegisterOntPatient(JSONObject data) {
        clinic_label = data.optString("clinic_label");
        clinic_type = data.optString("clinic_type");
        position = data.optString("position");
        // price is NaN when the key is missing or not a number.
        price = data.optDouble("price");
    }

    @Override
    public String getKey() {
        return clinic_label;
    }

    private static final long serialVersionUID = 6252380744113696320L;
}
