/*
 * Stand-in for JPush/JCore internals (one row of the core's statistics table, as c_2 reads and
 * writes it): five text columns and six counters.
 */
package cn.jiguang.c.a;

public final class e {
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private int count1;
    private int count2;
    private int count3;
    private int count4;
    private int count5;
    private int count6;

    public void a(String value) {
        text1 = value;
    }

    public void b(String value) {
        text2 = value;
    }

    public void c(String value) {
        text3 = value;
    }

    public void d(String value) {
        text4 = value;
    }

    public void e(String value) {
        text5 = value;
    }

    public void a(int value) {
        count1 = value;
    }

    public void b(int value) {
        count2 = value;
    }

    public void c(int value) {
        count3 = value;
    }

    public void d(int value) {
        count4 = value;
    }

    public void e(int value) {
        count5 = value;
    }

    public void f(int value) {
        count6 = value;
    }

    public String a() {
        return text1;
    }

    public String b() {
        return text2;
    }

    public String c() {
        return text3;
    }

    public String d() {
        return text4;
    }

    public String e() {
        return text5;
    }

    public int f() {
        return count1;
    }

    public int g() {
        return count2;
    }

    public int h() {
        return count3;
    }

    public int i() {
        return count4;
    }

    public int j() {
        return count5;
    }

    public int k() {
        return count6;
    }

    @Override
    public String toString() {
        return text1 + "," + text2 + "," + text3 + "," + text4 + "," + text5 + "," + count1 + ","
                + count2 + "," + count3 + "," + count4 + "," + count5 + "," + count6;
    }
}
