/*
 * The constructor sets a check flag, a project name and a number, and all three stay public and
 * mutable.
 */
package com.jx88.signature.bean;

public class SelectMenuBean {
    public boolean ischeck;
    public String projectname;
    public String project_no;
    public SelectMenuBean(boolean ischeck,String projectname,String project_no){
        this.ischeck=ischeck;
        this.projectname=projectname;
        this.project_no=project_no;
    }

}
