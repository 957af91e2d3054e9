/*
 * Only fixes the article list path; everything else about sending comes from BaseQywxVo.
 */
package com.altanex.all.vo.bank;

import com.altanex.all.vo.BaseQywxVo;
import com.altanex.all.vo.RequestUrl;

/**
 * Sends requests to the endpoint that lists articles.
 */
public class BankArticleListVO extends BaseQywxVo {
    @Override
    protected void setup() {
        setUrl(RequestUrl.bank_article_list);
    }
}
