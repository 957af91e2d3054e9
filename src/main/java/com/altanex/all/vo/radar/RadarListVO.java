/*
 * A BaseQywxVo whose only change is that setup() targets RequestUrl.bank_puhui_radar_list.
 */
package com.altanex.all.vo.radar;

import com.altanex.all.vo.BaseQywxVo;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists radar records.
 */
public class RadarListVO extends BaseQywxVo {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_puhui_radar_list);
    }
}
