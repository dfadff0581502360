package com.talsavel.youzy.jg01.Entity.School;

/**
 * Admission article for a school: a title, an HTML body, a hit count, the owning college id, a
 * type id, an edit time and an author name.
 */
public class SchoolZsjzInfoDto {

    /**
     * Title : 许昌学院2016年各省录取分数线
     * Content : <table width="99%" style="margin: 0 auto;" class="tablecontent" align="center" border="1" cellspacing="0" cellpadding="0">
     <tbody>
     <tr>
     <td width="19%" align="center">
     <strong>省份</strong>
     </td>
     <td colspan="2" align="center">
     <strong>录取最低分和最低位次</strong>
     </td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     河南</td>
     <td colspan="2" align="center">
     文科603分，
     位次：99166
     <br />
     理科554分，
     位次：96645</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：558</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     湖南</td>
     <td colspan="2" align="center">
     文科339分，
     位次：26071
     <br />
     理科306分，
     位次：34592</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：332</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     山西</td>
     <td colspan="2" align="center">
     文科444分，
     位次：81067
     <br />
     理科454分，
     位次：91287</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：423</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     黑龙江</td>
     <td align="center">
     文科385分，
     <br />
     位次：52776</td>
     <td align="center">
     理科399分，
     <br />
     位次：115363</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：420</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     青海</td>
     <td align="center">
     文科385分，
     <br />
     位次：6579</td>
     <td align="center">
     理科399分，
     <br />
     位次：66798</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：425</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     辽宁</td>
     <td align="center">
     文科377分，
     <br />
     位次：56098</td>
     <td align="center">
     理科448分，
     <br />
     位次：147504</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：400</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     宁夏</td>
     <td align="center">
     文科453分，
     <br />
     位次：28537</td>
     <td align="center">
     理科427分，
     <br />
     位次：68200</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：425</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     吉林</td>
     <td align="center">
     文科377分，
     <br />
     位次：34799</td>
     <td align="center">
     理科392分，
     <br />
     位次：93837</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：382</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     陕西</td>
     <td align="center">
     文科439分，
     <br />
     位次：44752</td>
     <td align="center">
     理科448分，
     <br />
     位次：130187</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：420</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     安徽</td>
     <td align="center">
     文科545分，
     <br />
     位次：59905</td>
     <td align="center">
     理科514分，
     <br />
     位次：117822</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：527</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     山东</td>
     <td align="center">
     文科488分，
     <br />
     位次：41067</td>
     <td align="center">
     理科486分，
     <br />
     位次：65876</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：478</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     天津</td>
     <td align="center">
     文科436分，
     <br />
     位次：21402</td>
     <td align="center">
     理科421分，
     <br />
     位次：78920</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：400</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     江苏</td>
     <td align="center">
     文科338分，
     <br />
     位次：88560</td>
     <td align="center">
     理科338分，
     <br />
     位次：110582</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：327</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     浙江</td>
     <td align="center">
     文科347分，
     <br />
     位次：75332</td>
     <td align="center">
     理科347分，
     <br />
     位次：67654</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：345</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     甘肃</td>
     <td align="center">
     文科443分，
     <br />
     位次：28897</td>
     <td align="center">
     理科435分，
     <br />
     位次：72043</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：430</td>
     </tr>
     <tr>
     <td rowspan="3" align="center">
     四川</td>
     <td align="center">
     文科490分，
     <br />
     位次：68280</td>
     <td rowspan="3" align="center">
     文理：450</td>
     </tr>
     <tr>
     <td align="center">
     理科490分，
     <br />
     位次：68280</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     云南</td>
     <td align="center">
     文科466分，
     <br />
     位次：20169</td>
     <td align="center">
     理科481分，
     <br />
     位次：57225</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：425</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     北京</td>
     <td align="center">
     文科610分，
     <br />
     位次：13148</td>
     <td align="center">
     理科549分，
     <br />
     位次：27931</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：464</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     贵州</td>
     <td align="center">
     文科436分，
     <br />
     位次：20969</td>
     <td align="center">
     理科433分，
     <br />
     位次：61620</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：430</td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     上海</td>
     <td align="center">
     文科384分，
     <br />
     位次：53398</td>
     <td align="center">
     理科384分，
     <br />
     位次：126991</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     <span style="color: rgb(255, 0, 0);">文科：363分</span>
     <br />
     <span style="color: rgb(255, 0, 0);">理科：355分</span></td>
     </tr>
     <tr>
     <td rowspan="2" align="center">
     河北</td>
     <td align="center">
     文科465分，
     <br />
     位次：78084</td>
     <td align="center">
     理科476分，
     <br />
     位次：75027</td>
     </tr>
     <tr>
     <td align="center">
     二本线</td>
     <td align="center">
     文理：455</td>
     </tr>
     <tr>
     <td align="center">
     江西</td>
     <td colspan="2" align="center">
     文理：429
     <br />
     二本线</td>
     </tr>
     </tbody>
     </table>
     <p style="text-align: center">
     <br />
     </p>
     * Hits : 0
     * CollegeId : 117
     * TypeId : 1
     * LastEditDate : 2016-07-27T00:00:00
     * Author : 许昌学院
     */

    private String Title;
    /**
     * Holds raw HTML markup, such as a table with rowspan and colspan cells and inline styles. It
     * needs an HTML-capable view or parser, because showing it as plain text shows the tags.
     */
    private String Content;
    /**
     * Hit count. The sample value 0 is also the default when the value is never set.
     */
    private int Hits;
    /**
     * Id of the college the article belongs to. 0 is the unset default and can be mistaken for a
     * real id.
     */
    private int CollegeId;
    /**
     * A bare number with no mapping to a meaning in this class. It is 0 when unset.
     */
    private int TypeId;
    /**
     * Kept as a string in year-month-day, T, hour-minute-second form with no zone offset. Callers
     * must parse it themselves and choose a time zone.
     */
    private String LastEditDate;
    /**
     * Author name stored as text, such as the school name in the sample, not as an account id.
     */
    private String Author;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * Returns the markup unchanged. Nothing here escapes or strips tags.
     */
    public String getContent() {
        return Content;
    }

    /**
     * Stores the string as given, including null.
     */
    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getHits() {
        return Hits;
    }

    public void setHits(int Hits) {
        this.Hits = Hits;
    }

    public int getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(int CollegeId) {
        this.CollegeId = CollegeId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    /**
     * Returns the unparsed string exactly as it was set.
     */
    public String getLastEditDate() {
        return LastEditDate;
    }

    public void setLastEditDate(String LastEditDate) {
        this.LastEditDate = LastEditDate;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }
}
