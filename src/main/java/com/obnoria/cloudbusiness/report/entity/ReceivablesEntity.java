/*
 * Holds the reply of getSReceivables: five Money groups, each with cash, pos, carryOver, other and
 * change amounts as doubles. The plain getters return the raw doubles, and the getStr variants
 * turn each one into text with two decimals, rounding half up.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.math.BigDecimal;

public class ReceivablesEntity {
    private Money frontMoney;
    private Money earnestMoney;
    private Money generationCharge;
    private Money roomMoneyMortgage;
    private Money roomMoney;

    public Money getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Money earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public Money getFrontMoney() {
        return frontMoney;
    }

    public void setFrontMoney(Money frontMoney) {
        this.frontMoney = frontMoney;
    }

    public Money getRoomMoney() {
        return roomMoney;
    }

    public void setRoomMoney(Money roomMoney) {
        this.roomMoney = roomMoney;
    }

    public Money getRoomMoneyMortgage() {
        return roomMoneyMortgage;
    }

    public void setRoomMoneyMortgage(Money roomMoneyMortgage) {
        this.roomMoneyMortgage = roomMoneyMortgage;
    }

    public Money getGenerationCharge() {
        return generationCharge;
    }

    public void setGenerationCharge(Money generationCharge) {
        this.generationCharge = generationCharge;
    }

    /**
     * Being an inner class, a Money built by hand needs an enclosing ReceivablesEntity instance.
     */
    public class Money{
        private double cash;
        private double pos;
        private double carryOver;
        private double other;
        private double change;

        /**
         * new BigDecimal(double) takes the exact binary value of the double, so rounding works on
         * that, not on the decimal literal. For example, 1234.5 gives "1234.50", but 1.005, stored
         * just below 1.005, gives "1.00". A NaN or infinite amount makes the constructor throw
         * NumberFormatException.
         */
        public String getStrCash() {
            return new BigDecimal(cash).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        }

        /**
         * Same conversion as getStrCash, applied to pos; the remaining getStr methods repeat it
         * for their own fields.
         */
        public String getStrPos() {
            return new BigDecimal(pos).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        }

        public String getStrCarryOver() {
            return new BigDecimal(carryOver).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        }

        public String getStrOther() {
            return new BigDecimal(other).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        }

        public String getStrChange() {
            return new BigDecimal(change).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        }

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public double getPos() {
            return pos;
        }

        public void setPos(double pos) {
            this.pos = pos;
        }

        public double getCarryOver() {
            return carryOver;
        }

        public void setCarryOver(double carryOver) {
            this.carryOver = carryOver;
        }

        public double getOther() {
            return other;
        }

        public void setOther(double other) {
            this.other = other;
        }

        public double getChange() {
            return change;
        }

        public void setChange(double change) {
            this.change = change;
        }
    }
}
