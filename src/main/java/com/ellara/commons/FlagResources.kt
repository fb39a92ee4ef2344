/*
 * Maps a country to the drawable id of its flag image, starting from either a two-letter region
 * code or a phone number. A private table, built once when the object is first used, pairs
 * lowercase region codes with flag drawables. Every public lookup ends in getResourceId, which
 * lowercases its input and reads that table. The phone-number path first gives the number an
 * international prefix, then has PhoneNumberManagerImpl work out the region, and sends that region
 * into the same lookup. A lookup that finds nothing returns 0 rather than throwing, so callers
 * must check for 0 before using the result as a drawable.
 */
package com.ellara.commons

import com.ellara.R
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.utils.PhoneNumberManagerImpl
import java.util.Locale

object FlagResources {
    /**
     * Keys are two-letter codes in lowercase, because getResourceId lowercases every query before
     * looking it up; a key added with a capital letter would never be found. The map is private
     * and filled only inside this apply block, so after initialization nothing changes it. A
     * second put for the same key would silently replace the earlier drawable.
     */
    private val resourceMap = mutableMapOf<String, Int>().apply {
        put("ad", R.drawable.flag_ad)
        put("ae", R.drawable.flag_ae)
        put("af", R.drawable.flag_af)
        put("ag", R.drawable.flag_ag)
        put("ai", R.drawable.flag_ai)
        put("al", R.drawable.flag_al)
        put("am", R.drawable.flag_am)
        put("ao", R.drawable.flag_ao)
        put("aq", R.drawable.flag_aq)
        put("ar", R.drawable.flag_ar)
        put("as", R.drawable.flag_as)
        put("at", R.drawable.flag_at)
        put("au", R.drawable.flag_au)
        put("aw", R.drawable.flag_aw)
        put("az", R.drawable.flag_az)
        put("ba", R.drawable.flag_ba)
        put("bb", R.drawable.flag_bb)
        put("bd", R.drawable.flag_bd)
        put("be", R.drawable.flag_be)
        put("bf", R.drawable.flag_bf)
        put("bg", R.drawable.flag_bg)
        put("bh", R.drawable.flag_bh)
        put("bi", R.drawable.flag_bi)
        put("bj", R.drawable.flag_bj)
        put("bm", R.drawable.flag_bm)
        put("bn", R.drawable.flag_bn)
        put("bo", R.drawable.flag_bo)
        put("br", R.drawable.flag_br)
        put("bs", R.drawable.flag_bs)
        put("bt", R.drawable.flag_bt)
        put("bw", R.drawable.flag_bw)
        put("by", R.drawable.flag_by)
        put("bz", R.drawable.flag_bz)
        put("ca", R.drawable.flag_ca)
        put("cd", R.drawable.flag_cd)
        put("cf", R.drawable.flag_cf)
        put("cg", R.drawable.flag_cg)
        put("ch", R.drawable.flag_ch)
        put("ck", R.drawable.flag_ck)
        put("cl", R.drawable.flag_cl)
        put("cm", R.drawable.flag_cm)
        put("cn", R.drawable.flag_cn)
        put("co", R.drawable.flag_co)
        put("cr", R.drawable.flag_cr)
        put("cu", R.drawable.flag_cu)
        put("cv", R.drawable.flag_cv)
        put("cy", R.drawable.flag_cy)
        put("cz", R.drawable.flag_cz)
        put("de", R.drawable.flag_de)
        put("dj", R.drawable.flag_dj)
        put("dk", R.drawable.flag_dk)
        put("dm", R.drawable.flag_dm)
        put("do", R.drawable.flag_do)
        put("dz", R.drawable.flag_dz)
        put("ec", R.drawable.flag_ec)
        put("ee", R.drawable.flag_ee)
        put("eg", R.drawable.flag_eg)
        put("er", R.drawable.flag_er)
        put("es", R.drawable.flag_es)
        put("et", R.drawable.flag_et)
        put("fi", R.drawable.flag_fi)
        put("fj", R.drawable.flag_fj)
        put("fk", R.drawable.flag_fk)
        put("fm", R.drawable.flag_fm)
        put("fo", R.drawable.flag_fo)
        put("fr", R.drawable.flag_fr)
        put("ga", R.drawable.flag_ga)
        put("gb", R.drawable.flag_gb)
        put("gd", R.drawable.flag_gd)
        put("ge", R.drawable.flag_ge)
        put("gf", R.drawable.flag_gf)
        put("gh", R.drawable.flag_gh)
        put("gi", R.drawable.flag_gi)
        put("gl", R.drawable.flag_gl)
        put("gm", R.drawable.flag_gm)
        put("gn", R.drawable.flag_gn)
        put("gp", R.drawable.flag_gp)
        put("gq", R.drawable.flag_gq)
        put("gr", R.drawable.flag_gr)
        put("gt", R.drawable.flag_gt)
        put("gu", R.drawable.flag_gu)
        put("gw", R.drawable.flag_gw)
        put("gy", R.drawable.flag_gy)
        put("hk", R.drawable.flag_hk)
        put("hn", R.drawable.flag_hn)
        put("hr", R.drawable.flag_hr)
        put("ht", R.drawable.flag_ht)
        put("hu", R.drawable.flag_hu)
        put("id", R.drawable.flag_id)
        put("ie", R.drawable.flag_ie)
        put("il", R.drawable.flag_il)
        put("in", R.drawable.flag_in)
        put("iq", R.drawable.flag_iq)
        put("ir", R.drawable.flag_ir)
        put("is", R.drawable.flag_is)
        put("it", R.drawable.flag_it)
        put("jm", R.drawable.flag_jm)
        put("jo", R.drawable.flag_jo)
        put("jp", R.drawable.flag_jp)
        put("ke", R.drawable.flag_ke)
        put("kg", R.drawable.flag_kg)
        put("kh", R.drawable.flag_kh)
        put("ki", R.drawable.flag_ki)
        put("km", R.drawable.flag_km)
        put("kn", R.drawable.flag_kn)
        put("kp", R.drawable.flag_kp)
        put("kr", R.drawable.flag_kr)
        put("kw", R.drawable.flag_kw)
        put("ky", R.drawable.flag_ky)
        put("kz", R.drawable.flag_kz)
        put("la", R.drawable.flag_la)
        put("lb", R.drawable.flag_lb)
        put("lc", R.drawable.flag_lc)
        put("li", R.drawable.flag_li)
        put("lk", R.drawable.flag_lk)
        put("lr", R.drawable.flag_lr)
        put("ls", R.drawable.flag_ls)
        put("lt", R.drawable.flag_lt)
        put("lu", R.drawable.flag_lu)
        put("lv", R.drawable.flag_lv)
        put("ly", R.drawable.flag_ly)
        put("ma", R.drawable.flag_ma)
        put("mc", R.drawable.flag_mc)
        put("md", R.drawable.flag_md)
        put("me", R.drawable.flag_me)
        put("mg", R.drawable.flag_mg)
        put("mh", R.drawable.flag_mh)
        put("mk", R.drawable.flag_mk)
        put("ml", R.drawable.flag_ml)
        put("mm", R.drawable.flag_mm)
        put("mn", R.drawable.flag_mn)
        put("mo", R.drawable.flag_mo)
        put("mp", R.drawable.flag_mp)
        put("mq", R.drawable.flag_mq)
        put("mr", R.drawable.flag_mr)
        put("ms", R.drawable.flag_ms)
        put("mt", R.drawable.flag_mt)
        put("mu", R.drawable.flag_mu)
        put("mv", R.drawable.flag_mv)
        put("mw", R.drawable.flag_mw)
        put("mx", R.drawable.flag_mx)
        put("my", R.drawable.flag_my)
        put("mz", R.drawable.flag_mz)
        put("na", R.drawable.flag_na)
        put("nc", R.drawable.flag_nc)
        put("ne", R.drawable.flag_ne)
        put("nf", R.drawable.flag_nf)
        put("ng", R.drawable.flag_ng)
        put("ni", R.drawable.flag_ni)
        put("nl", R.drawable.flag_nl)
        put("no", R.drawable.flag_no)
        put("np", R.drawable.flag_np)
        put("nr", R.drawable.flag_nr)
        put("nu", R.drawable.flag_nu)
        put("nz", R.drawable.flag_nz)
        put("om", R.drawable.flag_om)
        put("pa", R.drawable.flag_pa)
        put("pe", R.drawable.flag_pe)
        put("pf", R.drawable.flag_pf)
        put("pg", R.drawable.flag_pg)
        put("ph", R.drawable.flag_ph)
        put("pk", R.drawable.flag_pk)
        put("pl", R.drawable.flag_pl)
        put("pm", R.drawable.flag_pm)
        put("pr", R.drawable.flag_pr)
        put("ps", R.drawable.flag_ps)
        put("pt", R.drawable.flag_pt)
        put("pw", R.drawable.flag_pw)
        put("py", R.drawable.flag_py)
        put("qa", R.drawable.flag_qa)
        put("re", R.drawable.flag_re)
        put("ro", R.drawable.flag_ro)
        put("rs", R.drawable.flag_rs)
        put("ru", R.drawable.flag_ru)
        put("rw", R.drawable.flag_rw)
        put("sa", R.drawable.flag_sa)
        put("sb", R.drawable.flag_sb)
        put("sc", R.drawable.flag_sc)
        put("sd", R.drawable.flag_sd)
        put("se", R.drawable.flag_se)
        put("sg", R.drawable.flag_sg)
        put("sh", R.drawable.flag_sh)
        put("si", R.drawable.flag_si)
        put("sk", R.drawable.flag_sk)
        put("sl", R.drawable.flag_sl)
        put("sm", R.drawable.flag_sm)
        put("sn", R.drawable.flag_sn)
        put("so", R.drawable.flag_so)
        put("sr", R.drawable.flag_sr)
        put("st", R.drawable.flag_st)
        put("sv", R.drawable.flag_sv)
        put("sy", R.drawable.flag_sy)
        put("sz", R.drawable.flag_sz)
        put("tc", R.drawable.flag_tc)
        put("td", R.drawable.flag_td)
        put("tg", R.drawable.flag_tg)
        put("th", R.drawable.flag_th)
        put("tj", R.drawable.flag_tj)
        put("tk", R.drawable.flag_tk)
        put("tl", R.drawable.flag_tl)
        put("tm", R.drawable.flag_tm)
        put("tn", R.drawable.flag_tn)
        put("to", R.drawable.flag_to)
        put("tr", R.drawable.flag_tr)
        put("tt", R.drawable.flag_tt)
        put("tv", R.drawable.flag_tv)
        put("tw", R.drawable.flag_tw)
        put("tz", R.drawable.flag_tz)
        put("ua", R.drawable.flag_ua)
        put("ug", R.drawable.flag_ug)
        put("us", R.drawable.flag_us)
        put("uy", R.drawable.flag_uy)
        put("uz", R.drawable.flag_uz)
        put("va", R.drawable.flag_va)
        put("vc", R.drawable.flag_vc)
        put("ve", R.drawable.flag_ve)
        put("vg", R.drawable.flag_vg)
        put("vi", R.drawable.flag_vi)
        put("vn", R.drawable.flag_vn)
        put("vu", R.drawable.flag_vu)
        put("wf", R.drawable.flag_wf)
        put("ws", R.drawable.flag_ws)
        put("ye", R.drawable.flag_ye)
        put("za", R.drawable.flag_za)
        put("zm", R.drawable.flag_zm)
        put("zw", R.drawable.flag_zw)
        // The codes from here on break the alphabetical order of the entries above. Order has no
        // effect on lookups, since the map is searched by key, so a new code can go anywhere in
        // the block.
        put("eh", R.drawable.flag_eh)
        put("bl", R.drawable.flag_bl)
        put("pn", R.drawable.flag_pn)
        put("bq", R.drawable.flag_bq)
        put("yt", R.drawable.flag_yt)
        put("gg", R.drawable.flag_gg)
        put("tf", R.drawable.flag_tf)
        put("ci", R.drawable.flag_ci)
    }

    /**
     * Returns the flag drawable for the country a phone number belongs to, or 0 when no flag is
     * found for the resolved region. Every call builds a new PhoneNumberManagerImpl with
     * preferences from EllaraPrefsImpl.getEllaRaPrefs(), so this method keeps no cache of its own.
     */
    fun getFlagResourceFromNumber(phoneNumber: String): Int {
        // Numbers without an international prefix get "00" prepended
        val number = if (!phoneNumber.startsWith("00") && !phoneNumber.startsWith("+")) {
            "00$phoneNumber"
        } else {
            // A number that already starts with "00" or "+" is used as given, so "+447700900123"
            // and "00447700900123" both pass through unchanged.
            phoneNumber
        }
        // Worked example for the prefixing above: "447700900123" reaches this call as
        // "00447700900123". A national number with one leading zero, "07700900123", becomes
        // "0007700900123", and an empty string becomes "00". getResourceId accepts a null region
        // and returns 0 for it.
        return getResourceId(
            PhoneNumberManagerImpl(EllaraPrefsImpl.getEllaRaPrefs())
                .getCountryDetailsFromNumber(number)
                .region
        )
    }

    /**
     * Looks up a flag by a region code. "GB" and "gb" give the same drawable because the code is
     * lowercased before the lookup, and an unknown code gives 0.
     */
    fun getFlagForCountryCode(countryCode: String): Int? {
        // Locale.ROOT keeps the lowercasing independent of the device language. Under a Turkish
        // default locale, for example, an uppercase "I" would turn into a dotless "ı", and codes
        // like "IT" or "IN" would miss the table.
        return getResourceId(countryCode.toLowerCase(Locale.ROOT))
    }

    /**
     * Shared end point of both public lookups: turns a region code into a flag drawable id, with 0
     * meaning no flag. 0 is never a valid Android resource id, so callers can safely test for it.
     */
    fun getResourceId(region: String?): Int {
        // A null region yields 0 rather than a NullPointerException.
        if (region == null) {
            return 0
        }

        // Lowercasing here as well lets callers pass any casing directly to getResourceId. A code
        // missing from the table, such as "XX", or a longer string like "GBR", falls through the
        // elvis operator to 0.
        return resourceMap[region.toLowerCase(Locale.ROOT)] ?: 0
    }
}
