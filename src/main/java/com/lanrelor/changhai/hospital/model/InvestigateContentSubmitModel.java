/*
 * Carries one answer to submit: InvestigateSubmitTask sends id as item_id and score as
 * satisfaction_id.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

public class InvestigateContentSubmitModel implements Serializable {
    private static final long serialVersionUID = -2524821899828852873L;

    public int id;
    public int score;
}
