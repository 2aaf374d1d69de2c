package in.srain.cube.views.ptr.recyclerview;

/**
 * A row of a CommonRecyclerViewAdapter: its view type, the object it shows, the list area it came from
 * (for the click statistics) and the time it was updated.
 */
public class BaseAdapterModel {

    private int type;
    private Object data;
    private String area;
    private long updateTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
