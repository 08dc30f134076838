/*
 * Mutable holder for nine int slots, each reachable both as a public field and through a getter
 * and setter, so a write through either path is seen by the other.
 */
package com.h3d.x51gameapp.module.login;

public class LoginIntBean {

    /**
     * All nine slots default to 0 on construction, so a zero cannot be told apart from a slot that
     * was never set. The accessors below are not in slot order, so look them up by name.
     */
    public int slotA, slotB, slotC, slotD, slotE, slotF, slotG, slotH, slotI;

    public int getSlotE() {
        return slotE;
    }

    public int getSlotF() {
        return slotF;
    }

    public int getSlotG() {
        return slotG;
    }

    public int getSlotA() {
        return slotA;
    }

    public int getSlotI() {
        return slotI;
    }

    public int getSlotB() {
        return slotB;
    }

    public int getSlotD() {
        return slotD;
    }

    public int getSlotC() {
        return slotC;
    }

    public int getSlotH() {
        return slotH;
    }

    public void setSlotE(int slotE) {
        this.slotE = slotE;
    }

    public void setSlotF(int slotF) {
        this.slotF = slotF;
    }

    public void setSlotG(int slotG) {
        this.slotG = slotG;
    }

    public void setSlotA(int slotA) {
        this.slotA = slotA;
    }

    public void setSlotI(int slotI) {
        this.slotI = slotI;
    }

    public void setSlotB(int slotB) {
        this.slotB = slotB;
    }

    public void setSlotD(int slotD) {
        this.slotD = slotD;
    }

    public void setSlotC(int slotC) {
        this.slotC = slotC;
    }

    public void setSlotH(int slotH) {
        this.slotH = slotH;
    }
}
