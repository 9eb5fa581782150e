/*
 * Arguments go to compareNullable as (b, a), so entries sort in the reverse of its order on
 * getCreateTime().
 */
package app.trip.data;

import app.util2.AppUtils;

import com.seldevex.datasource.local.dao.RemoteConfigEntity;

import java.util.Comparator;

public final class RemoteConfigComparator implements Comparator<RemoteConfigEntity> {

    @Override
    public final int compare(RemoteConfigEntity a, RemoteConfigEntity b) {
        return AppUtils.compareNullable(b.getCreateTime(), a.getCreateTime());
    }
}
