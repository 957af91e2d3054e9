/*
 * A BaseJzyVO whose only change is that setup() targets RequestUrl.bank_file_category_delete for
 * its request.
 */
package com.altanex.all.vo.file;

import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that deletes a file category.
 */
public class FileCategoryDeleteJzyVO extends BaseJzyVO {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_file_category_delete);
    }
}
