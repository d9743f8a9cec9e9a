package backend;

import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;

/**
 * The CD sign flow (project type "4"): its submit keeps each document in the Sign store, with all
 * the cd fields (contract_type = whether the customer has an account, the joined partnership
 * ins_partner_*, the agreement version model_type_ab, the rights figures, service_charge, ...).
 * The resolution's years come as the picker's text ("一年".."三年") and are kept as the number
 * of years, as the edit screens send them and the rights screen reads them.
 */
class Cd extends Module {
    /** The resolution's years as the picker offers them; the cd edit screens pick from them too. */
    static final List<String> YEARS = Arrays.asList("一年", "二年", "三年");

    @Override
    JsonElement handle(String endpoint, Request request) {
        if (!"zput/submit_cd_con_data_5in1".equals(endpoint)) {
            return null;
        }
        for (String year : new String[]{"project_contract_year", "project_cus_year"}) {
            if (YEARS.contains(request.get(year))) {
                request.form.put(year, String.valueOf(YEARS.indexOf(request.get(year)) + 1));
            }
        }
        return Sign.submit(this, request, "4");
    }
}
