/*
 * Declares an empty class with no fields or methods.
 */
package com.pridatec.dao;

public class ConfigDAO {

}
