package com.veldalin.lorvero.managers.main.interfaces;

/**
 * Declares no methods, so any class can implement it without adding members.
 */
public interface IUserModelManager {
}
