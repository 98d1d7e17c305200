package com.supersonic.mediationsdk.model;

/** Stand-in for the Supersonic SDK's placement. */
public class Placement {}
