/*
 * A BaseQywxVo whose only change is that setup() targets RequestUrl.bank_user_script_tag_list_all
 * for its request.
 */
package com.altanex.all.vo.system;

import com.altanex.all.vo.BaseQywxVo;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists script tags.
 */
public class BankUserScriptTagsQyyxVO extends BaseQywxVo {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_user_script_tag_list_all);
    }
}
