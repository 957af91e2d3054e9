/*
 * A BaseQywxVo whose only change is that setup() targets RequestUrl.bank_user_script_list.
 */
package com.altanex.all.vo.script;

import com.altanex.all.vo.BaseQywxVo;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists scripts.
 */
public class BankUserScriptListVO extends BaseQywxVo {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_script_list);
    }
}
