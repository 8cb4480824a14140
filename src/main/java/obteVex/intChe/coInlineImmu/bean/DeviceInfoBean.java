package obteVex.intChe.coInlineImmu.bean;

import java.io.Serializable;

/**
 * 设备信息实体类
 * <p>
 * 用于存储设备相关信息，包括唯一标识、名称、品牌、型号、版本号
 * 实现Serializable接口以支持序列化
 */
public class DeviceInfoBean implements Serializable {
    private static final long serialVersionUID = -1573014580666550863L;

    private String uid;
    private String name;
    private String version;
    private String model;
    private String brand;

    /**
     * 设置设备型号信息
     *
     * @param model 设备型号
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * 获取设备品牌信息
     *
     * @return 返回设备的品牌信息字符串
     */
    public String getBrand() {
        return this.brand;
    }

    /**
     * 获取当前版本号
     *
     * @return 返回版本号的字符串表示
     */
    public String getVersion() {
        return this.version;
    }

    /**
     * 获取当前对象的型号
     *
     * @return 返回对象的型号字符串
     */
    public String getModel() {
        return this.model;
    }

    /**
     * 获取当前对象的名称
     *
     * @return 对象的名称字符串
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置设备名称信息
     *
     * @param name 设备名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置品牌信息
     *
     * @param brand 设备品牌名称
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * 设置版本号信息
     *
     * @param version 需要设置的版本号
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 获取唯一标识符
     *
     * @return 唯一标识符字符串
     */
    public String getUid() {
        return this.uid;
    }

    /**
     * 设置唯一标识符
     *
     * @param uid 唯一标识符字符串
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
