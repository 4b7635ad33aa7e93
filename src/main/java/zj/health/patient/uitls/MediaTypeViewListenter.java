/*
 * Adds a getUr accessor to the multi-type view-type listener contract.
 */
package zj.health.patient.uitls;

import com.lanrelor.changhai.hospital.adapter.MultiTypeViewTypeListener;

public interface MediaTypeViewListenter extends MultiTypeViewTypeListener{

	public String getUr();
}
