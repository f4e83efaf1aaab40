/*
 * Holds a check row's fixed name and a mutable state that stays 0 until setCurState changes it.
 */
package xxx.data;

public class CheckAppInfoBean {
    private final String name;
    private int curState;

    public CheckAppInfoBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCurState() {
        return curState;
    }

    public void setCurState(int curState) {
        this.curState = curState;
    }
}
