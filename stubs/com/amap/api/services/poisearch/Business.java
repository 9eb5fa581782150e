// Stand-in for the AMap search SDK (com.amap.api:search; see core/StandInWebService): a place's
// business details that the app shows: its other name and telephone.
package com.amap.api.services.poisearch;

public class Business {
    private final String alias;
    private final String tel;

    public Business(String alias, String tel) {
        this.alias = alias;
        this.tel = tel;
    }

    public String getAlias() {
        return alias;
    }

    public String getTel() {
        return tel;
    }
}
