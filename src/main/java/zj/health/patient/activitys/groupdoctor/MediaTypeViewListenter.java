/*
 * Extends MultiTypeViewTypeListener with one more method, getUr, returning a String.
 */
package zj.health.patient.activitys.groupdoctor;

import com.lanrelor.changhai.hospital.adapter.MultiTypeViewTypeListener;

public interface MediaTypeViewListenter extends MultiTypeViewTypeListener {
    String getUr();
}
