/*
 * Immutable pair of a membership type and an expiry time, compared and hashed by both fields.
 */
package app.core.feature.main.account.model;

import feature.host.main.app.setup.StringDecoder;

/**
 * VIP会员信息
 */
public final class VipStatus {
    /**
     * 会员类型
     */
    public final int type;
    /**
     * 过期时间
     */
    public final long expireTime;

    /**
     * 会员信息
     *
     * @param type 会员类型
     * @param expireTime 过期时间
     */
    public VipStatus(int type, long expireTime) {
        this.type = type;
        this.expireTime = expireTime;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    /**
     * Two instances are equal only when type and expireTime both match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipStatus)) {
            return false;
        }
        VipStatus other = (VipStatus) obj;
        if (this.type != other.type) {
            return false;
        }
        if (this.expireTime != other.expireTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For type 1 and expireTime 0 this gives 1 * 31 + 0 = 31, and Long.hashCode folds the high
        // and low 32 bits together.
        return this.type * 31 + Long.hashCode(this.expireTime);
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Decoded labels separate type and expireTime, and a closing parenthesis ends the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.type + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.expireTime + ")";
    }
}
