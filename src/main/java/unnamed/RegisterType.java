/*
 * Three registration modes: PHONE_REGISTER, XY_REGISTER and NULL.
 */
package unnamed;

/**
 * 注册方式枚举
 */
public enum RegisterType {
    PHONE_REGISTER, XY_REGISTER, NULL;
}
