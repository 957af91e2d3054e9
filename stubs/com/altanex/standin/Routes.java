// Stand-in for the app's server (its request paths): the one table that maps each RequestUrl path
// to a record collection and an action. StandInServer carries the actions out.
package com.altanex.standin;

import com.altanex.all.vo.RequestUrl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {

    enum Action {
        PAGE,        // records matching the request, one page (pageNo 1-based, pageSize default 10)
        ALL,         // records matching the request, no paging
        GET,         // the last record matching the request (null when none)
        SAVE,        // insert (new id) when the request has no id, else merge into that record; see StandInServer.filled
        UPDATE,      // merge the request's fields into the record with the request's id
        DELETE,      // remove the record with the request's id
        COUNT,       // records matching the request, counted per value of one field
        MINE,        // the record owned by the logged-in user
        SAVE_MINE,   // SAVE, with the owner field (xxxId) set to the logged-in user's id and xxxName to its name
        ME,          // the logged-in user (no password; bankContractValid always false)
        UPDATE_ME,   // merge the request's fields into the logged-in user
        PASSWORD,    // {oldPassword, newPassword} for the logged-in user
        SEND_CODE,   // {account}: make a verify code for a user and keep it ("sent")
        RESET_PASSWORD, // {account, verifyCode, password}
        UPLOAD_MANY, // multipart: keep every file, answer the list of file records
        UPLOAD_ONE,  // multipart: keep the file, answer its file record
        COUNTS       // for the customer of the request's id: each "counts" collection's records, as <name>Count
    }

    /**
     * Action by the first verb found in the path, for rows that give none.
     */
    private static final Object[][] VERBS = {
            {"/list/all", Action.ALL},
            {"/list", Action.PAGE},
            {"/save", Action.SAVE},
            {"/submit", Action.SAVE},
            {"/add", Action.SAVE},
            {"/delete", Action.DELETE},
            {"/remove", Action.DELETE},
            {"/update", Action.UPDATE},
            {"/modify", Action.UPDATE},
            {"/get", Action.GET},
            {"/detail", Action.GET},
    };

    /** The customer lists' "order", as BankCustomerFragment's sort labels name each value. */
    private static final String CUSTOMER_ORDER = "sort:order=10-registeredCapital,11+registeredCapital,"
            + "20-establishTime,21+establishTime,30-latestVisitLogDate,31+latestVisitLogDate,40-score,41+score";
    /** The collections each menu group of the customer hub opens, for its statistics path. */
    private static final String BASE = "holder,member>mainMember,changeRecord,outboundInvestment,subBranch,holdingEnterprise,annualReport,developFinancing";
    /**
     * In a counts list, "c>n" counts collection c but answers it as nCount, so legalProceedings is
     * answered as legalProceedingCount; a name without ">" keeps its own name.
     */
    private static final String RISK = "abnormalManagement,administrativeSanction,courtSession,courtAnnouncement,legalProceedings>legalProceeding,executor,executorNoTruth";
    private static final String DEVELOP = "administrativeLicensing,bidding,generalTaxpayer,landBuy,recruit";
    private static final String MARKET = "businessOpportunity,customerContact";
    private static final String INTELLECTUAL = "software,trademark,websitFiling,workCopyright";

    /**
     * Options after the action: "a>b" reads request field a as record field b ("a>" ignores a);
     * "f=v" is a fixed field (filter for reads, set for writes); "owner:f" names the owner field
     * for MINE/SAVE_MINE (default bankUserId); "wrap:k" answers data as {k: record};
     * "count:f>n" groups by f and names the count n; "nest:p=a,b" (saves) also keeps the request's
     * fields a and b as the one element of the list at the dotted path p; "now:f" sets f of a new
     * SAVE record to the time in milliseconds; "split:f>c.p" (SAVE, may repeat) also keeps each
     * element of the saved list field f (or the one object f) as a record of collection c (a new
     * one first, or the one with its id) whose field p holds the saved id; "split:f>c.p+u>n" also
     * sets its field n to the name of the user that its field u names; "counts:c>n,..." names the
     * collections of COUNTS ("c>n" counts c as nCount);
     * "mine" keeps reads to the logged-in user's records (by the owner field), "today:f" to those
     * whose f is today's date; "max:f" makes GET answer the record with the highest f instead of
     * the last; "target:f=c1,c2,..." (GET) adds as "fTarget" the record with id "fId" of the
     * collection that f numbers (1 for c1); "with:c.p" (DELETE) also removes the records of
     * collection c whose field p holds the deleted id; "order:c" (SAVE) makes the record an order
     * of the products of c (see StandInServer.order). "sort:p=v-f,w+f" (reads) sorts by
     * request field p: its value v by record field f descending, w by f ascending. Renames apply to
     * saves as well.
     */
    private static final Object[][] TABLE = {
            // path                                                collection              action / options
            {RequestUrl.auth,                                      "users"},   // the token call, see StandInServer.token
            {RequestUrl.upload_files,                              "files",                Action.UPLOAD_MANY},
            {RequestUrl.upload_file,                               "files",                Action.UPLOAD_ONE},

            {RequestUrl.user_info_get,                             "users",                Action.ME},
            {RequestUrl.changePasswd,                              "users",                Action.PASSWORD},
            {RequestUrl.bank_user_update_header,                   "users",                Action.UPDATE_ME},
            {RequestUrl.bank_user_score_list,                      "userScore",            null, "owner:userId", "mine"},
            {RequestUrl.bank_user_score_today,                     "userScore",            Action.ALL, "owner:userId", "mine", "today:scoreDate"},
            {RequestUrl.bank_user_score_rank,                      "userRank",             Action.MINE, "owner:userId"},
            {RequestUrl.app_version_check,                         "appVersion",           Action.GET, "max:versionCode"},
            {RequestUrl.bank_user_list_all,                        "users"},

            {RequestUrl.bank_risk_customer_list,                   "riskCustomer"},
            {RequestUrl.bank_risk_customer_current,                "riskCustomer",         Action.GET},
            {RequestUrl.bank_risk_customer_save,                   "riskCustomer",         null, "riskCustomerId>id", "split:riskCustomerProgress>riskCustomerProgress.checkReportId"},
            {RequestUrl.bank_risk_customer_progress_list,          "riskCustomerProgress"},
            {RequestUrl.bank_risk_customer_dynamic_list,           "customerDynamic"},
            {RequestUrl.bank_risk_customer_dynamic_detail_list,    "customerMonitorDynamic"},
            {RequestUrl.risk_customer_message_list,                "riskCustomerMessage"},
            {RequestUrl.risk_customer_msg_save,                    "riskCustomerMessage",  Action.SAVE_MINE, "owner:messagerId"},
            {RequestUrl.bank_risk_customer_device_list,            "deviceCamera",         Action.PAGE},
            {RequestUrl.bank_risk_customer_device_online,          "deviceOnlineAddress",  Action.GET},
            {RequestUrl.bank_risk_customer_device_capture,         "deviceCapture",        Action.SAVE},

            {RequestUrl.bank_customer_list,                        "bankCustomer",         null, CUSTOMER_ORDER},
            {RequestUrl.bank_customer_list_nearBy,                 "bankCustomer"},
            {RequestUrl.bank_customer_list_search,                 "bankCustomer"},
            {RequestUrl.bank_customer_list_sms,                    "bankCustomer"},
            {RequestUrl.bank_customer_list_can_add_wx,             "bankCustomer"},
            {RequestUrl.bank_customer_recommend,                   "bankCustomer",         Action.UPDATE},
            {RequestUrl.bank_customer_monitor,                     "bankCustomer",         Action.UPDATE},
            {RequestUrl.bank_customer_transfer,                    "bankCustomer",         Action.UPDATE},
            {RequestUrl.industry_park_list,                        "industryPark"},
            {RequestUrl.industry_park_list_district,               "industryParkDistrict", Action.ALL},
            {RequestUrl.credit_village_list,                       "creditVillage"},
            {RequestUrl.credit_village_list_district,              "creditVillageDistrict", Action.ALL},
            {RequestUrl.credit_village_list_town,                  "creditVillageTown",    Action.ALL},
            {RequestUrl.bank_customer_ai_recommend_list,           "bankCustomer",         Action.ALL, "aiRecommend=true", CUSTOMER_ORDER},
            {RequestUrl.bank_customer_inspect_list,                "inspection"},

            {RequestUrl.bank_customer_visit_log_submit,            "visitLog",             Action.SAVE},
            {RequestUrl.bank_customer_visit_log_history_list,      "visitLog"},
            {RequestUrl.bank_customer_district_and_industry_list,  "area",                 Action.ALL},
            {RequestUrl.bank_customer_list_industry,               "industry",             Action.ALL},
            {RequestUrl.bank_list_role_of_crm_manager,             "role",                 Action.ALL},
            {RequestUrl.bank_list_user_of_office,                  "userOffice",           Action.ALL},
            {RequestUrl.bank_customer_list_managers,               "userOffice",           Action.ALL},
            {RequestUrl.bank_customer_list_types,                  "bankCustomerType"},
            {RequestUrl.bank_customer_list_type_tags,              "bankCustomerTypeTag"},
            {RequestUrl.bank_customer_manage_state,                "manageState"},

            {RequestUrl.bank_customer_save,                        "bankCustomer"},
            {RequestUrl.bank_customer_get,                         "bankCustomer"},
            {RequestUrl.bank_customer_get_visit_logs,              "visitLog",             Action.PAGE, "id>bankCustomerId"},
            {RequestUrl.bank_customer_get_auth,                    "customerAuth",         Action.GET, "id>bankCustomerId"},
            {RequestUrl.bank_customer_infos,                       "customerInfoCount",    Action.COUNTS, "counts:" + BASE + "," + RISK + "," + DEVELOP + "," + MARKET + "," + INTELLECTUAL},
            {RequestUrl.bank_customer_detail_infos_statistics_base, "customerInfoCount",   Action.COUNTS, "counts:" + BASE},
            {RequestUrl.bank_customer_detail_infos_statistics_risk, "customerInfoCount",   Action.COUNTS, "counts:" + RISK},
            {RequestUrl.bank_customer_detail_infos_statistics_develop, "customerInfoCount", Action.COUNTS, "counts:" + DEVELOP},
            {RequestUrl.bank_customer_detail_infos_statistics_market, "customerInfoCount", Action.COUNTS, "counts:" + MARKET},
            {RequestUrl.bank_customer_detail_infos_statistics_intellectual, "customerInfoCount", Action.COUNTS, "counts:" + INTELLECTUAL},

            {RequestUrl.bank_customer_get_abnormalManagement,      "abnormalManagement",   null, "id>customerId"},
            {RequestUrl.bank_customer_get_holder,                  "holder",               null, "id>customerId"},
            {RequestUrl.bank_customer_get_member,                  "member",               null, "id>customerId"},
            {RequestUrl.bank_customer_get_commercial_info,         "commercialInfo",       Action.GET, "id>customerId"},
            {RequestUrl.bank_customer_get_change_record,           "changeRecord",         null, "id>customerId"},
            {RequestUrl.bank_customer_get_outboundInvestment,      "outboundInvestment",   null, "id>customerId"},
            {RequestUrl.bank_customer_get_sub_branch,              "subBranch",            null, "id>customerId"},
            {RequestUrl.bank_customer_get_holding_enterprise,      "holdingEnterprise",    null, "id>customerId"},
            {RequestUrl.bank_customer_get_develop_financing,       "developFinancing",     null, "id>customerId"},
            {RequestUrl.bank_customer_get_annual_report,           "annualReport",         null, "id>customerId"},
            {RequestUrl.bank_customer_get_LegalProceedings,        "legalProceedings",     null, "id>customerId"},
            {RequestUrl.bank_customer_get_administrativeSanction,  "administrativeSanction", null, "id>customerId"},
            {RequestUrl.bank_customer_get_courtAnnouncement,       "courtAnnouncement",    null, "id>customerId"},
            {RequestUrl.bank_customer_get_courtSession,            "courtSession",         null, "id>customerId"},
            {RequestUrl.bank_customer_get_executor,                "executor",             null, "id>customerId"},
            {RequestUrl.bank_customer_get_executor_no_truth,       "executorNoTruth",      null, "id>customerId"},
            {RequestUrl.bank_customer_get_landBuy,                 "landBuy",              null, "id>customerId"},
            {RequestUrl.bank_customer_get_generalTaxpayer,         "generalTaxpayer",      null, "id>customerId"},
            {RequestUrl.bank_customer_get_taxRating,               "taxRating",            null, "id>customerId"},
            {RequestUrl.bank_customer_get_biding,                  "bidding",              null, "id>customerId"},
            {RequestUrl.bank_customer_get_recruit,                 "recruit",              null, "id>customerId"},
            {RequestUrl.bank_customer_get_AdministrativeLicensing, "administrativeLicensing", null, "id>customerId"},
            {RequestUrl.bank_customer_get_qualification,           "qualification",        null, "id>customerId"},
            {RequestUrl.bank_customer_get_patent,                  "patent",               null, "id>customerId"},
            {RequestUrl.bank_customer_get_workCopyright,           "workCopyright",        null, "id>customerId"},
            {RequestUrl.bank_customer_get_software,                "software",             null, "id>customerId"},
            {RequestUrl.bank_customer_get_websitFiling,            "websitFiling",         null, "id>customerId"},
            {RequestUrl.bank_customer_get_trademark,               "trademark",            null, "id>customerId"},
            {RequestUrl.bank_customer_get_contacts,                "contactInformation",   null, "id>bankCustomerId"},

            {RequestUrl.bank_customer_black_save,                  "bankCustomer",         Action.UPDATE, "black=true"},
            {RequestUrl.bank_customer_black_remove,                "bankCustomer",         Action.UPDATE, "black=false"},
            {RequestUrl.bank_customer_business_opportunity_list,   "businessOpportunity",  null, "bankCustomerId>customerId"},
            {RequestUrl.bank_customer_business_opportunity_add,    "businessOpportunity"},
            {RequestUrl.bank_customer_user_contacts_list,          "customerContact"},
            {RequestUrl.bank_customer_user_contacts_save,          "customerContact"},
            {RequestUrl.bank_customer_user_contacts_save_sms,      "customerContact"},
            {RequestUrl.bank_customer_message_list,                "customerMessage"},
            {RequestUrl.bank_customer_message_save,                "customerMessage",      Action.SAVE_MINE, "owner:senderId", "nest:messageBody.bodies=msg,type"},

            {RequestUrl.overdue_report_list,                       "overdue",              null, "bankCustomerName>customerName", "overdueManagerId>bankUserId",
                    "sort:orderBy=1-overdueDate,2+overdueDate,3-overdueMoney,4+overdueMoney"}, // OverdueFilterParamActivity's labels
            {RequestUrl.bank_overdue_customer_save,                "overdue",              null, "split:overdueProgress>overdueProgress.overdueId+bankUserId>logUserName",
                    "split:litigation>litigation.overdueId"},
            {RequestUrl.bank_overdue_customer_get_litigation,      "litigation",           null, "wrap:overdueLitigation"},
            {RequestUrl.bank_overdue_customer_litigation_save,     "litigation"},
            {RequestUrl.overdue_report_progress_list,              "overdueProgress",      null, "overdueReportId>overdueId"},
            {RequestUrl.bank_overdue_customer_progress_save,       "overdueProgress"},
            {RequestUrl.overdue_message_send,                      "overdueMessage",       null, "now:createDate"},
            {RequestUrl.overdue_message_list,                      "overdueMessage"},
            {RequestUrl.overdue_report_update_state,               "overdue"},
            {RequestUrl.overdue_report_update_remind_date,         "overdue"},
            {RequestUrl.overdue_area_and_industry_list,            "area",                 Action.ALL},
            {RequestUrl.overdue_managers_list,                     "users"},

            {RequestUrl.bank_user_recommend_config_get,            "recommendConfig",      Action.MINE},
            {RequestUrl.bank_user_recommend_config_save,           "recommendConfig",      Action.SAVE_MINE},

            {RequestUrl.bank_customer_visit_plan_save,             "visitPlan",            Action.SAVE_MINE, "owner:userId"},
            {RequestUrl.bank_customer_visit_plan_statistics,       "visitPlan",            Action.COUNT, "count:planDate>planCount"},
            {RequestUrl.bank_customer_visit_plan_get,              "visitPlan"},
            {RequestUrl.bank_customer_visit_plan_list,             "visitPlan",            Action.ALL},
            {RequestUrl.bank_customer_share,                       "customerShare",        Action.SAVE},

            {RequestUrl.message_user_group_list,                   "messageGroup"},
            {RequestUrl.message_user_list,                         "message"},
            {RequestUrl.sms_template_list,                         "smsTemplate"},
            {RequestUrl.sms_template_add,                          "smsTemplate"},
            {RequestUrl.bank_user_logistics_list,                  "logistics"},
            {RequestUrl.bank_user_logistics_add,                   "logistics"},
            {RequestUrl.bank_user_order_save,                      "order",                null, "split:orderItems>orderItem.orderId", "order:storeProduct"},
            {RequestUrl.bank_user_order_list,                      "order"},
            {RequestUrl.bank_user_order_item_list,                 "orderItem",            Action.ALL},
            {RequestUrl.bank_store_product_list,                   "storeProduct"},
            {RequestUrl.bank_store_product_stock,                  "storeStock",           Action.GET},

            {RequestUrl.user_work_daily,                           "workLog"},
            {RequestUrl.bank_file_category_list,                   "fileCategory"},
            {RequestUrl.bank_file_category_add,                    "fileCategory"},
            {RequestUrl.bank_file_category_delete,                 "fileCategory",         null, "with:bankFile.fileCategoryId"},
            {RequestUrl.bank_file_list,                            "bankFile"},
            {RequestUrl.bank_file_add,                             "bankFile"},
            {RequestUrl.bank_file_delete,                          "bankFile"},
            {RequestUrl.bank_work_daily_list,                      "workLog"},

            {RequestUrl.system_config_all,                         "systemConfig"},
            {RequestUrl.bank_dict_list_all,                        "dict"},
            {RequestUrl.bank_visit_type_list_all,                  "visitType"},
            {RequestUrl.bank_loan_type_list_all,                   "loanType"},

            {RequestUrl.bank_user_verify_to_update_passwd,         "users",                Action.SEND_CODE},
            {RequestUrl.bank_user_verify_update_passwd,            "users",                Action.RESET_PASSWORD},
            {RequestUrl.bank_user_verify_code_login,               "users",                Action.SEND_CODE},

            {RequestUrl.customer_user_changePasswd,                "users",                Action.PASSWORD},
            {RequestUrl.customer_user_update_header,               "users",                Action.UPDATE_ME},
            {RequestUrl.customer_user_device_list,                 "customerDevice"},
            {RequestUrl.customer_user_device_online,               "deviceOnlineAddress",  Action.GET},
            {RequestUrl.customer_modify_contacts,                  "contactInformation"},
            {RequestUrl.customer_delete_contacts,                  "contactInformation"},
            {RequestUrl.customer_modify_add,                       "contactInformation"},
            {RequestUrl.bank_customer_user_verify_code_login,      "users",                Action.SEND_CODE},
            {RequestUrl.bank_customer_user_verify_to_update_passwd, "users",               Action.SEND_CODE},
            {RequestUrl.bank_customer_user_verify_update_passwd,   "users",                Action.RESET_PASSWORD},

            {RequestUrl.bank_user_business_card_save,              "businessCard",         Action.SAVE_MINE},
            {RequestUrl.bank_user_business_card_detail,            "businessCard",         Action.MINE},
            {RequestUrl.bank_user_script_tag_list_all,             "scriptTag"},
            {RequestUrl.bank_user_script_list,                     "script"},
            {RequestUrl.bank_user_script_add,                      "script"},
            {RequestUrl.bank_puhui_product_list,                   "puHuiProduct"},
            {RequestUrl.bank_puhui_radar_list,                     "radar"},
            {RequestUrl.bank_brochure_list,                        "brochure"},
            {RequestUrl.bank_case_list,                            "case"},
            {RequestUrl.bank_case_get,                             "case",                 null, "target:source=puHuiProduct,brochure,article"},
            {RequestUrl.bank_article_list,                         "article"},
            {RequestUrl.bank_case_industry_list,                   "caseIndustry"},
            {RequestUrl.bank_case_tag_list,                        "caseTag"},
            {RequestUrl.bank_case_tag_save,                        "caseTag"},
            {RequestUrl.bank_case_save,                            "case"},
    };

    /** Paths answered without a token. */
    static final String[] OPEN = {
            RequestUrl.auth, RequestUrl.upload_files, RequestUrl.upload_file,
            RequestUrl.bank_user_verify_code_login, RequestUrl.bank_customer_user_verify_code_login,
            RequestUrl.bank_user_verify_to_update_passwd, RequestUrl.bank_user_verify_update_passwd,
            RequestUrl.bank_customer_user_verify_to_update_passwd, RequestUrl.bank_customer_user_verify_update_passwd,
    };

    /**
     * One TABLE row parsed into its options; an option the row does not give stays null, empty or
     * false, except owner, which starts as bankUserId.
     */
    static final class Route {
        final String path;
        final String collection;
        final Action action;
        final Map<String, String> renames = new LinkedHashMap<>();
        final Map<String, Object> fixed = new LinkedHashMap<>();
        final Map<String, String> sorts = new LinkedHashMap<>();
        String sortParam;
        String owner = "bankUserId";
        String wrap;
        final List<String> splits = new ArrayList<>();
        String countField;
        String countName;
        String nestPath;
        String[] nestFields;
        String now;
        String[] counts;
        boolean mine;
        String today;
        String max;
        String target;
        String[] targets;
        String with;
        String order;

        Route(Object[] row) {
            path = (String) row[0];
            collection = (String) row[1];
            Action a = row.length > 2 ? (Action) row[2] : null;
            // A row of two items, or one whose action is null, takes the action of the first VERBS
            // entry that its path contains.
            action = a != null ? a : verb(path);
            for (int i = 3; i < row.length; i++) {
                String o = (String) row[i];
                if (o.startsWith("owner:")) owner = o.substring(6);
                else if (o.startsWith("wrap:")) wrap = o.substring(5);
                else if (o.startsWith("nest:")) {
                    // For "messageBody.bodies=msg,type", nestPath is messageBody.bodies and
                    // nestFields are msg and type.
                    String[] p = o.substring(5).split("=");
                    nestPath = p[0];
                    nestFields = p[1].split(",");
                }
                else if (o.startsWith("now:")) now = o.substring(4);
                else if (o.startsWith("split:")) splits.add(o.substring(6));
                else if (o.startsWith("sort:")) {
                    String[] p = o.substring(5).split("=", 2);
                    sortParam = p[0];
                    for (String s : p[1].split(",")) {
                        // The lookahead splits before the sign and keeps it:
                        // "10-registeredCapital" maps "10" to "-registeredCapital", and
                        // StandInServer.filter reads that leading sign as the direction.
                        String[] v = s.split("(?=[-+])", 2);
                        sorts.put(v[0], v[1]);
                    }
                }
                else if (o.startsWith("counts:")) counts = o.substring(7).split(",");
                else if (o.equals("mine")) mine = true;
                else if (o.startsWith("today:")) today = o.substring(6);
                else if (o.startsWith("max:")) max = o.substring(4);
                else if (o.startsWith("target:")) {
                    // "source=puHuiProduct,brochure,article" gives target source and targets in
                    // that order, so a source of 1 names puHuiProduct.
                    String[] p = o.substring(7).split("=");
                    target = p[0];
                    targets = p[1].split(",");
                }
                else if (o.startsWith("with:")) with = o.substring(5);
                else if (o.startsWith("order:")) order = o.substring(6);
                else if (o.startsWith("count:")) {
                    // "planDate>planCount" groups by planDate and names each group's count
                    // planCount.
                    String[] p = o.substring(6).split(">");
                    countField = p[0];
                    countName = p[1];
                } else if (o.contains(">")) {
                    // Prefixed options such as split:, count: and counts: also hold ">", so this
                    // branch has to stay after them; the limit -1 keeps the empty part of "a>",
                    // which StandInServer reads as dropping field a.
                    String[] p = o.split(">", -1);
                    renames.put(p[0], p[1]);
                } else {
                    String[] p = o.split("=", 2);
                    // "true" and "false" become Booleans, so "black=false" stores false; any other
                    // value stays a string.
                    fixed.put(p[0], p[1].equals("true") || p[1].equals("false") ? (Object) Boolean.valueOf(p[1]) : p[1]);
                }
            }
        }
    }

    /**
     * VERBS order decides: "/list/all" comes before "/list", so a path holding both gets ALL and
     * not PAGE.
     */
    private static Action verb(String path) {
        for (Object[] v : VERBS) {
            if (path.contains((String) v[0])) return (Action) v[1];
        }
        // Only the token path may go without an action; StandInServer.act treats a null action as
        // the token call.
        if (path.equals(RequestUrl.auth)) return null;
        // A path that names no verb and has no action stops build with this exception.
        throw new IllegalStateException("no action for " + path);
    }

    /**
     * Rows are keyed by their path string, so a later row with the same path replaces the earlier
     * one; the map keeps TABLE order.
     */
    static Map<String, Route> build() {
        Map<String, Route> routes = new LinkedHashMap<>();
        for (Object[] row : TABLE) routes.put(row[0].toString(), new Route(row));
        return routes;
    }

    private Routes() {
    }
}
