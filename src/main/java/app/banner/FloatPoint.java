package app.banner;

// 一对浮点坐标
public final class FloatPoint {
    
    // x轴偏移量
    public float offsetX;
    
    // y轴偏移量
    public float offsetY;
}
