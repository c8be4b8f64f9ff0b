package controllers;

import java.util.List;

/** Hears the ids of the work items that a controller blocks. */
public interface ControllerListener {
    void notifyCallback(List workIds);
}
