package com.norrato.bean;

/**
 * Reply to a complaint: ret 1 means it was accepted.
 */
public class CompaintCode {
    public int ret;
}
