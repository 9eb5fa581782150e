package app.textlayout;

public final class ResultContinuationA extends K6.c_2 {
    public Object result;
    public int state;
    public final MapNavigator owner;


    public ResultContinuationA(MapNavigator owner, K6.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state before re-entering fetchCityData with this continuation; the
        // resumed value is kept in result.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchCityData(this);
    }
}
