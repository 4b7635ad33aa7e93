package zj.health.patient.event;

import java.util.List;

import zj.health.patient.model.ListItemHospitalPeriheryModel;

/**
 * Posted by the surroundings list: status 0 carries the loaded places of one kind (flag 1
 * pharmacy, 2 hotel, 3 bank, 4 station); any other status is the end of a request (200 success)
 * and tells whether the list is empty.
 */
public class HospitalPeriheryEvent {

    public final int status;

    public final boolean isEmpty;

    public final int flag;

    public final List<ListItemHospitalPeriheryModel> datas;

    public HospitalPeriheryEvent(int status, boolean isEmpty, int flag, List<ListItemHospitalPeriheryModel> datas) {
        this.status = status;
        this.isEmpty = isEmpty;
        this.flag = flag;
        this.datas = datas;
    }
}
