/*
 * Serializable holder for one int type value, which is 0 until it is set.
 */
package zj.health.patient.model;

import java.io.Serializable;

public class TypeModel implements Serializable {

    public int type;

}
